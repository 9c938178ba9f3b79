package shared.lib.core.app.driver.util;

/**
 * A phone number for display: the middle four digits of an 11-digit number are hidden
 * ("138****0023"), the rule the password and phone screens use for the bound phone.
 */
public class PhoneFormatter {

    public static String format(String tel) {
        return tel == null ? null : tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
