/*
 * Computes a one-digit check character for a 10-character code made of four uppercase letters
 * followed by six digits. Each character is mapped through digitValues, weighted by 2 raised to
 * its index, and summed. The sum is then reduced modulo 11 and then modulo 10. Any other input
 * yields an empty string.
 */
package app.validation;

import java.util.HashMap;
import java.util.Map;

/**
 * 集装箱校验位计算
 */

public class CheckDigit {

    /**
     * Has entries only for the digits and the uppercase letters A to Z, so the format checks in
     * computeCheckDigit keep every lookup within the table.
     */
    public static Map<String, Integer> digitValues;
    public static void initDigitValues(){
        digitValues = new HashMap<>();
        digitValues.put("0", 0);
        digitValues.put("1", 1);
        digitValues.put("2", 2);
        digitValues.put("3", 3);
        digitValues.put("4", 4);
        digitValues.put("5", 5);
        digitValues.put("6", 6);
        digitValues.put("7", 7);
        digitValues.put("8", 8);
        digitValues.put("9", 9);
        digitValues.put("A", 10);
        digitValues.put("B", 12);
        digitValues.put("C", 13);
        digitValues.put("D", 14);
        digitValues.put("E", 15);
        digitValues.put("F", 16);
        digitValues.put("G", 17);
        digitValues.put("H", 18);
        digitValues.put("I", 19);
        digitValues.put("J", 20);
        digitValues.put("K", 21);
        digitValues.put("L", 23);
        digitValues.put("M", 24);
        digitValues.put("N", 25);
        digitValues.put("O", 26);
        digitValues.put("P", 27);
        digitValues.put("Q", 28);
        digitValues.put("R", 29);
        digitValues.put("S", 30);
        digitValues.put("T", 31);
        digitValues.put("U", 32);
        digitValues.put("V", 34);
        digitValues.put("W", 35);
        digitValues.put("X", 36);
        digitValues.put("Y", 37);
        digitValues.put("Z", 38);
    }

    public static String computeCheckDigit(String itemCode){
        // Rebuilds the table on every call, so callers need not initialise it first.
        initDigitValues();
        String checkDigit = "";
        // Any length other than 10, including an empty string, returns an empty string; a null
        // code throws NullPointerException.
        if (itemCode.length() == 10) {
            char[] codeArray = itemCode.toCharArray();
            for (int i = 0; i < 4; i++) {
                // Lowercase letters fall outside this range, so they also return an empty string.
                if (codeArray[i] < 'A' || codeArray[i] > 'Z') {
                    return "";
                }
            }
            for (int i = 4; i < 10; i++) {
                if (codeArray[i] < '0' || codeArray[i] > '9') {
                    return "";
                }
            }

            int sum = 0;
            for (int i = 0; i < codeArray.length; i++) {
                // Index 0 is weighted by 1 and index 9 by 512. Math.pow is exact for these powers
                // of two, so the int cast loses nothing.
                sum += digitValues.get(String.valueOf(codeArray[i])) * (int) Math.pow(2.0, i);
            }
            // A remainder of 10 becomes 0. For example, a sum of 1000 gives 1000 % 11 = 10, then
            // 10 % 10 = 0, so the result is "0".
            checkDigit = String.valueOf(sum % 11 % 10);
        }
        return checkDigit;
    }

}
