#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks the AARs that
# it copied to target/aars, puts their classes in target/classes and builds every resource with
# aapt into target/resources.ap_. The app keeps its committed R.java: the resources it names get
# its numbers through a public.xml made from it, and only the libraries' R classes are compiled.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/res $t/gen
mkdir -p $t/classes $t/gen $t/aar
cp -r src/main/res $t/res
res=()
pkgs=()
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $t/classes
    done
    [ -d "$d/res" ] || continue
    # aapt 1 knows <id> only as <item type="id">.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done

r=src/main/java/com/jalbetro/alcaldiaderoldanillo/R.java
{
    echo '<resources>'
    awk '/ class [a-z]+ /{type = $5} / int /{sub(/;/, "", $6); print type, $4, $6}' $r |
    while read -r type name id; do
        [ "$type" = style ] && name=${name//_/.}
        if [ "$type" = id ]; then
            echo "<item type=\"id\" name=\"$name\"/>"
        elif ! grep -Eqs "<($type|string-array|style) name=\"$name\"" $t/res/values/*.xml &&
             ! ls $t/res/"$type"*/"$name".* >/dev/null 2>&1; then
            continue
        fi
        echo "<public type=\"$type\" name=\"$name\" id=\"$id\"/>"
    done
    echo '</resources>'
} > $t/res/values/public.xml

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S $t/res "${res[@]}" -J $t/gen \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
rm $t/gen/com/jalbetro/alcaldiaderoldanillo/R.java
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
