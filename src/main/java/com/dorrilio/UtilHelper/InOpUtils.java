/*
 * Static helpers that take a Context. showDialogOptions builds a two-item menu: the first item
 * sends a share chooser carrying the app's store link, and the second opens showRatingDialog,
 * which launches the store page. LogPrintError writes an error-level log under one fixed tag.
 */
package com.dorrilio.UtilHelper;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;

public class InOpUtils {

    public static void AddTestDevice(Context mContext) {
    }

    /**
     * Any exception from logging is swallowed, so the call never throws to its caller.
     */
    public static void LogPrintError(String message) {
        try {
            Log.e("dorrilio", message);
        } catch (Exception e) {
            //Do Nothing
        }
    }

    public static void showDialogOptions(final Context mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        alertDialog.setTitle("Choose Action");

        String[] option = {"SHARE", "RATE AND REVIEW"};
        alertDialog.setItems(option, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // position indexes option, so 0 is SHARE and 1 is RATE AND REVIEW.
                if (position == 0) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/html");
                    // Html.fromHtml turns the paragraph into styled text, which becomes the
                    // EXTRA_TEXT for whichever app the user picks.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>https://play.google.com/store/apps/details?id=com.dorrilio.tMh</p>"));

                    mContext.startActivity(Intent.createChooser(sharingIntent, "Share using"));
                } else if (position == 1) {
                    showRatingDialog(mContext);
                }

            }
        });
        alertDialog.show();
    }

    public static void showRatingDialog(final Context mContext) {
        AlertDialog.Builder al = new AlertDialog.Builder(mContext);
        al.setTitle("Do you want to rate me ?");
        // Only the negative button, labelled Sure, does anything; this positive one just closes
        // the dialog.
        al.setPositiveButton("May be later", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        al.setNegativeButton("Sure", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The market scheme opens the store app; if no app handles it,
                // ActivityNotFoundException is caught and the web page of the same listing opens
                // instead.
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorrilio.tMh")));
                } catch (ActivityNotFoundException anfe) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorrilio.tMh")));
                }
            }

        });
        al.show();
    }

}
