/*
 * Formats text for display. toTitleCase capitalizes the first letter of each word, and the
 * htmlString methods wrap the given text in a complete HTML page. Each HTML builder repeats the
 * same head, which declares a Roboto Light font loaded from the app's asset fonts folder and
 * styles the body as 15px white text with no padding. The builders differ only in alignment and in
 * the markup around the inserted text. Inputs are concatenated as is, so any markup in them is
 * rendered rather than shown literally.
 */
package com.selveren.mobilkentbilgisistemi.Settings;

public class StringProcess {


    /**
     * Lowercases the whole string first using the default locale, then walks it once, title-casing
     * the first non-whitespace character at the start and after each whitespace run. For example,
     * "  hELLO wORLD" becomes "  hello world" and then "  Hello World". Whitespace is kept as is,
     * null returns null, and an empty string comes back empty.
     */
    public static String toTitleCase(String str) {
        if (str == null) {
            return null;
        }
        str = str.toLowerCase();

        // True at the start and while the previous character was whitespace, meaning the next
        // non-whitespace character begins a word.
        boolean space = true;
        StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if (space) {
                if (!Character.isWhitespace(c)) {
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if (Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }

    /**
     * Static, unlike the other builders; it adds one line break before the text and uses justified
     * alignment.
     */
    public static String htmlStringHaber(String yazi) {

        String beforeData =
                "<!doctype html><HTML><META http-equiv=content-type content=text/html;charset=windows-1254>"
                        + "<head><style  type=\"text/css\">"

                        + "@font-face {\n" +
                        "    font-family: Roboto;\n" +
                        "    src: url(\"file:///android_asset/fonts/Roboto-Light.ttf\")\n" +

                        "}\n" +
                        "body {\n" +
                        "    font-family: Roboto;\n" +
                        "    padding:0px ;\n" +
                        "    font-size: 15px;\n" +
                        "    color: #fff;\n" +
                        "    text-align: justify;\n" +
                        "}"

                        + "</style></head>"+ "<body> " + "</br>";

        String afterData=
                " </body></HTML>";

        return beforeData+yazi+afterData;
    }

    /**
     * Inserts the text right after the body tag, with no leading line break.
     */
    public String htmlStringCalendar(String text, String time) {
        String beforeData =
                "<!doctype html><HTML><META http-equiv=content-type content=text/html;charset=windows-1254>"
                        + "<head><style  type=\"text/css\">"

                        + "@font-face {\n" +
                        "    font-family: Roboto;\n" +
                        "    src: url(\"file:///android_asset/fonts/Roboto-Light.ttf\")\n" +

                        "}\n" +
                        "body {\n" +
                        "    font-family: Roboto;\n" +
                        "    padding:0px ;\n" +
                        "    font-size: 15px;\n" +
                        "    color: #fff;\n" +
                        "    text-align: justify;\n" +
                        "}"

                        + "</style></head>"+ "<body> " ;


        String afterData=
                "</body></HTML>";

        return beforeData+text+afterData;
    }

    /**
     * Lays out two labeled sections, each label followed by a horizontal rule. For adress "Main St
     * 5" and phone "555 0100", the body reads "Adres:", a rule, the address, two breaks, "Telefon
     * Numarası:", a break, a rule, then the phone number.
     */
    public String htmlStringSentryPharmacy(String adress, String phone) {
        String beforeData =
                "<!doctype html><HTML><META http-equiv=content-type content=text/html;charset=windows-1254>"
                        + "<head><style  type=\"text/css\">"

                        + "@font-face {\n" +
                        "    font-family: Roboto;\n" +
                        "    src: url(\"file:///android_asset/fonts/Roboto-Light.ttf\")\n" +

                        "}\n" +
                        "body {\n" +
                        "    font-family: Roboto;\n" +
                        "    padding:0px ;\n" +
                        "    font-size: 15px;\n" +
                        "    color: #fff;\n" +
                        "    text-align: justify;\n" +
                        "}"

                        + "</style></head>"+ "<body> "+"Adres:</br>" +
                        "<hr>" ;

        String afterData=
                " </body></HTML>";

        return beforeData +adress+"</br>"+
                "</br>"+"Telefon Numarası:"+"</br>"+
                "<hr>"+phone+
                afterData;
    }

    /**
     * Surrounds the text with one line break before it and two after it, with justified alignment.
     */
    public String htmlStringPlace(String text) {
        String beforeData =
                "<!doctype html><HTML><META http-equiv=content-type content=text/html;charset=windows-1254>"
                        + "<head><style  type=\"text/css\">"

                        + "@font-face {\n" +
                        "    font-family: Roboto;\n" +
                        "    src: url(\"file:///android_asset/fonts/Roboto-Light.ttf\")\n" +

                        "}\n" +
                        "body {\n" +
                        "    font-family: Roboto;\n" +
                        "    padding:0px ;\n" +
                        "    font-size: 15px;\n" +
                        "    color: #fff;\n" +
                        "    text-align: justify;\n" +
                        "}"

                        + "</style></head>"+ "<body> "+"</br>" ;


        String afterData=
                "</br>"+"</br> </body></HTML>";

        return beforeData+ text+ afterData;
    }

    /**
     * Wraps the text the same way as htmlStringPlace, but with left-aligned body text instead of
     * justified.
     */
    public String htmlStringContact(String text) {
        String beforeData =
                "<!doctype html><HTML><META http-equiv=content-type content=text/html;charset=windows-1254>"
                        + "<head><style  type=\"text/css\">"

                        + "@font-face {\n" +
                        "    font-family: Roboto;\n" +
                        "    src: url(\"file:///android_asset/fonts/Roboto-Light.ttf\")\n" +

                        "}\n" +
                        "body {\n" +
                        "    font-family: Roboto;\n" +
                        "    padding:0px ;\n" +
                        "    font-size: 15px;\n" +
                        "    color: #fff;\n" +
                        "    text-align: left;\n" +
                        "}"

                        + "</style></head>"+ "<body> "+"</br>" ;


        String afterData=
                "</br>"+"</br> </body></HTML>";

        return beforeData+ text+ afterData;
    }
}
