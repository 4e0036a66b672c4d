/*
 * Holds fixed strings for outbound links and the share text. shareMessage is built once, when the
 * class loads, from playStoreUrl and signature, so later assignments to those public fields do not
 * change it.
 */
package com.torvavel.status;

public class AppInfo {

    private static String signature = "❤ \uD83E\uDD2A \uD83D\uDCBB + ❤ + \uD83C\uDDEE\uD83C\uDDF3";

    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.torvavel.status";
    public static String developerUrl = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
    public static String emailUrl = "mailto:apps@developer.example";

    public static String shareMessage = "Hi! Look at this Awesome App called Daily Status for WhatsApp, Telegram, Hike, FB… :\n" +
            playStoreUrl +
            "\n- " + signature;

}
