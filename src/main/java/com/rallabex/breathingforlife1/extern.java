/*
 * Static helpers that start other Android apps from MonkeyGame.activity: a VIEW intent to open a
 * URL, and SEND intents that carry email or share text.
 */
package com.rallabex.breathingforlife1;

import android.content.Intent;
import android.net.Uri;

class extern 
{						      
    static void launchBrowser(String url)
    {
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowserActivity = new Intent(Intent.ACTION_VIEW, uriUrl);
        MonkeyGame.activity.startActivity(launchBrowserActivity);
    }
    
    static void launchEmail(String subject, String text)
    {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        MonkeyGame.activity.startActivity(emailIntent);
    }
    
    static void shareApp(String text)
    {        
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/html");            
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);            
        // Wrapping the intent in a chooser shows the app picker, titled Share using, on every call
        // instead of going to a remembered default.
        MonkeyGame.activity.startActivity(Intent.createChooser(sharingIntent, "Share using"));  
    }

}
