/*
 * Formats an EditText's content as a number with comma thousands separators while the user types.
 * afterTextChanged detaches itself, normalises the raw text, strips old commas, rebuilds the text
 * with getDecimalFormattedString and reattaches, so its own setText calls never re-enter it. The
 * two static helpers also work on their own, one adding separators and one removing them.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class NumberTextWatcherForThousand implements TextWatcher {

    EditText editText;

    public NumberTextWatcherForThousand(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Without detaching first, each setText below would fire afterTextChanged again and
            // recurse.
            editText.removeTextChangedListener(this); // Remove listener
            String value = editText.getText().toString();
            if (value != null && !value.equals("")) {
                if (value.startsWith(".")) {
                    editText.setText("0."); // If user enters . as first character return 0.
                }
                if (value.startsWith("0") && !value.startsWith("0.")) { // Dont allow further input after 0
                    editText.setText(""); // Reset
                }
                // Commas from the previous pass are removed so grouping is recomputed from plain
                // digits, e.g. "12,3456" becomes "123456" and then "123,456".
                String str = editText.getText().toString().replaceAll(",", "");
                if (!value.equals(""))
                    editText.setText(getDecimalFormattedString(str));
                editText.setSelection(editText.getText().toString().length()); // Move cursor to end
            }
            editText.addTextChangedListener(this); // add listener
        } catch (Exception ex) {
            ex.printStackTrace();
            // Reattaching here keeps the field formatting after a failure; otherwise the listener
            // would stay removed.
            editText.addTextChangedListener(this);
        }
    }

    /**
     * Splits on dots, groups the integer part in threes from the right and appends the second
     * piece as decimals: "1234567.89" gives "1,234,567.89". Only the first two tokens are used.
     */
    public static String getDecimalFormattedString(String value) {

        StringTokenizer lst = new StringTokenizer(value, ".");
        String str1 = value;
        String str2 = "";
        if (lst.countTokens() > 1) {
            str1 = lst.nextToken();
            str2 = lst.nextToken();
        }
        String str3 = "";
        int i = 0;
        int j = -1 + str1.length();
        // With trailing dots the tokenizer yields one token, so the dots stay in str1 and are
        // skipped here.
        while (j >= 0 && str1.charAt(j) == '.'){
            j--;
            str3 = str3 + ".";
        }
        for (int k = j; ; k--) {
            if (k < 0) {
                if (str2.length() > 0)
                    str3 = str3 + "." + str2;
                return str3;
            }
            if (i == 3) {
                str3 = "," + str3;
                i = 0;
            }
            str3 = str1.charAt(k) + str3;
            i++;
        }
    }

    public static String trimCommaOfString(String string) {
        if (string.contains(",")) {
            return string.replace(",", "");
        }
        return string;
    }
}
