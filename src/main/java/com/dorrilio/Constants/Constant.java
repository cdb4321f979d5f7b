/*
 * Fixed page addresses the home screen opens in WebViewScreen.
 */
package com.dorrilio.Constants;

public class Constant {
    public static final String URL_HOME = "https://www.msrtc.gov.in/";
    public static final String URL_RESERVATION = "https://msrtcors.com/ticket_booking/index.php";
}
