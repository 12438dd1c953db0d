package com.jalbetro.alcaldiaderoldanillo;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static int tipodocumento = 0x7f030000;
        public static int tipoimpuestoica = 0x7f030001;
        public static int tipoimpuestopredial = 0x7f030002;
    }
    public static final class color {
        private color() {}
        public static int black = 0x7f060021;
        public static int colorAccent = 0x7f060030;
        public static int ic_launcher_background = 0x7f06006c;
        public static int primaryColor = 0x7f0602fd;
        public static int purple_200 = 0x7f060306;
        public static int purple_500 = 0x7f060307;
        public static int purple_700 = 0x7f060308;
        public static int teal_200 = 0x7f060315;
        public static int teal_700 = 0x7f060316;
        public static int white = 0x7f060319;
    }
    public static final class drawable {
        private drawable() {}
        public static int backbutton = 0x7f08007a;
        public static int facebook = 0x7f08009b;
        public static int fondo = 0x7f08009c;
        public static int fondocancelar = 0x7f08009d;
        public static int fondosiguiente = 0x7f08009e;
        public static int fondospinner = 0x7f08009f;
        public static int fondotextview = 0x7f0800a0;
        public static int footerinicio = 0x7f0800a1;
        public static int headerinicio = 0x7f0800a4;
        public static int ic_launcher_foreground = 0x7f0800af;
        public static int industriaycomercio = 0x7f0800b9;
        public static int ingresar = 0x7f0800ba;
        public static int logo101 = 0x7f0800bb;
        public static int pagoica = 0x7f080104;
        public static int pagopredial = 0x7f080105;
        public static int portal = 0x7f080106;
        public static int predialunificado = 0x7f080107;
        public static int twitter = 0x7f08010b;
    }
    public static final class id {
        private id() {}
        public static int btnCancelarIca1 = 0x7f090064;
        public static int btnCancelarIca2 = 0x7f090065;
        public static int btnCancelarPredial1 = 0x7f090066;
        public static int btnCancelarPredial2 = 0x7f090067;
        public static int btnIngresar = 0x7f090068;
        public static int btnPagarIca = 0x7f090069;
        public static int btnPagarPredial = 0x7f09006a;
        public static int btnRetornar = 0x7f09006b;
        public static int btnSiguienteIca = 0x7f09006c;
        public static int btnSiguientePredial = 0x7f09006d;
        public static int btnVolverCA = 0x7f09006e;
        public static int button = 0x7f09006f;
        public static int cbxPoliticasPrivacidadIca = 0x7f090075;
        public static int cbxPoliticasPrivacidadPredial = 0x7f090076;
        public static int cbxTratamientoDatosIca = 0x7f090077;
        public static int cbxTratamientoDatosPredial = 0x7f090078;
        public static int etCorreoElectronicoIca = 0x7f0900c7;
        public static int etCorreoElectronicoPredial = 0x7f0900c8;
        public static int etIdentificacionIca = 0x7f0900c9;
        public static int etIdentificacionPredial = 0x7f0900ca;
        public static int etNumeroFacturaIca = 0x7f0900cb;
        public static int etNumeroFacturaPredial = 0x7f0900cc;
        public static int etPrimerApellidoIca = 0x7f0900cd;
        public static int etPrimerApellidoPredial = 0x7f0900ce;
        public static int etPrimerNombreIca = 0x7f0900cf;
        public static int etPrimerNombrePredial = 0x7f0900d0;
        public static int etSegundoApellidoIca = 0x7f0900d1;
        public static int etSegundoApellidoPredial = 0x7f0900d2;
        public static int etSegundoNombreIca = 0x7f0900d3;
        public static int etSegundoNombrePredial = 0x7f0900d4;
        public static int etTelefonoIca = 0x7f0900d5;
        public static int etTelefonoPredial = 0x7f0900d6;
        public static int etValorPagarIca = 0x7f0900d7;
        public static int etValorPagarPredial = 0x7f0900d8;
        public static int imageView = 0x7f090103;
        public static int imageView11 = 0x7f090104;
        public static int imageView15 = 0x7f090105;
        public static int imageView16 = 0x7f090106;
        public static int imageView19 = 0x7f090107;
        public static int imageView20 = 0x7f090108;
        public static int imageView60 = 0x7f090109;
        public static int ivFacebook = 0x7f090112;
        public static int ivFacebookInicio = 0x7f090113;
        public static int ivIca = 0x7f090114;
        public static int ivPortal = 0x7f090115;
        public static int ivPortalInicio = 0x7f090116;
        public static int ivPredial = 0x7f090117;
        public static int ivTwitter = 0x7f090118;
        public static int ivTwitterInicio = 0x7f090119;
        public static int linearLayout = 0x7f090125;
        public static int progressBar = 0x7f090199;
        public static int progressBar2 = 0x7f09019a;
        public static int scrollView2 = 0x7f0901b1;
        public static int spnTipoDocumentoIca = 0x7f0901d3;
        public static int spnTipoDocumentoPredial = 0x7f0901d4;
        public static int spnTipoImpuestoIca = 0x7f0901d5;
        public static int spnTipoImpuestoPredial = 0x7f0901d6;
        public static int svIcaPasoDos = 0x7f0901ea;
        public static int svIcaPasoUno = 0x7f0901eb;
        public static int svPredialPasoDos = 0x7f0901ec;
        public static int svPredialPasoUno = 0x7f0901ed;
        public static int textView = 0x7f090203;
        public static int textView13 = 0x7f090204;
        public static int textView1357 = 0x7f090205;
        public static int textView14 = 0x7f090206;
        public static int textView16 = 0x7f090207;
        public static int textView17 = 0x7f090208;
        public static int textView18 = 0x7f090209;
        public static int textView19 = 0x7f09020a;
        public static int textView21 = 0x7f09020b;
        public static int textView36 = 0x7f09020c;
        public static int textView37 = 0x7f09020d;
        public static int textView39 = 0x7f09020e;
        public static int textView40 = 0x7f09020f;
        public static int textView41 = 0x7f090210;
        public static int textView42 = 0x7f090211;
        public static int textView5 = 0x7f090212;
        public static int textView62 = 0x7f090213;
        public static int textView63 = 0x7f090214;
        public static int textView65 = 0x7f090215;
        public static int textView66 = 0x7f090216;
        public static int textView67 = 0x7f090217;
        public static int textView68 = 0x7f090218;
        public static int textView70 = 0x7f090219;
        public static int textView85 = 0x7f09021a;
        public static int textView86 = 0x7f09021b;
        public static int textView88 = 0x7f09021c;
        public static int textView89 = 0x7f09021d;
        public static int textView90 = 0x7f09021e;
        public static int textView91 = 0x7f09021f;
        public static int textView9256 = 0x7f090220;
        public static int tvCopyright = 0x7f09023d;
        public static int webView = 0x7f09024c;
        public static int webViewCA = 0x7f09024d;
        public static int webViewDB = 0x7f09024e;
    }
    public static final class layout {
        private layout() {}
        public static int activity_canales = 0x7f0c001c;
        public static int activity_dashboard = 0x7f0c001d;
        public static int activity_ica_paso_dos = 0x7f0c001e;
        public static int activity_ica_paso_uno = 0x7f0c001f;
        public static int activity_inicial = 0x7f0c0020;
        public static int activity_main = 0x7f0c0021;
        public static int activity_pasarela_pago = 0x7f0c0022;
        public static int activity_predial_paso_dos = 0x7f0c0023;
        public static int activity_predial_paso_uno = 0x7f0c0024;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;
    }
    public static final class string {
        private string() {}
        public static int app_name = 0x7f11001c;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f11002f;
        public static int default_web_client_id = 0x7f110042;
        public static int gcm_defaultSenderId = 0x7f110049;
        public static int google_api_key = 0x7f11004a;
        public static int google_app_id = 0x7f11004b;
        public static int google_crash_reporting_api_key = 0x7f11004c;
        public static int google_storage_bucket = 0x7f11004d;
        public static int notification_channel_group_general = 0x7f1100b5;
        public static int project_id = 0x7f1100bb;
    }
    public static final class style {
        private style() {}
        public static int Theme_AlcaldiaDeRoldanillo = 0x7f12020b;
    }
}
