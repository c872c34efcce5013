/*
 * Converts HTML to plain text by dropping every tag and turning any tag whose text contains br
 * into a CRLF line break.
 */
package com.elredex.drmsalah.utils;

public class Helper {
    public static String RemoveTags(String htmlContent) {
        String strippedText = "";
        int curr = 0;
        while (curr < htmlContent.length()) {
            int start = htmlContent.indexOf("<", curr);
            // the closing '>' must belong to the tag that starts at 'start'
            int end = start == -1 ? -1 : htmlContent.indexOf(">", start);
            // With no complete tag left, start and end move to the end, so the remaining text is
            // copied and the loop stops; for example "a<br>b" gives "a\r\nb".
            if (start == -1 || end == -1) {
                start = htmlContent.length();
                end = htmlContent.length();
            }
            strippedText += htmlContent.substring(curr, start);
            String curtag = htmlContent.substring(start, end);
            if (curtag.contains("br"))
                strippedText += "\r\n";
            curr = end + 1;
        }
        return strippedText;
    }
}
