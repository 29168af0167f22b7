/*
 * A builder: from creates one, and each setter stores one field and returns this for chaining.
 * Fields that are never set stay as empty strings, and the attachment stays null. start picks the
 * intent form based on whether a file is attached, adds recipient, subject and body, and launches
 * a chooser with the given title.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Builds an email and hands it to the user's mail app through a chooser. Without an attachment
 * it is a mailto: message; an attached file is shared through the app's FileProvider.
 */
public class EmailComposer {
    private final Context context;
    private String to = "";
    private String subject = "";
    private String body = "";
    private File attachment;
    private String chooserTitle = "";

    private EmailComposer(Context context) {
        this.context = context;
    }

    public static EmailComposer from(Context context) {
        return new EmailComposer(context);
    }

    public EmailComposer to(String to) {
        this.to = to;
        return this;
    }

    public EmailComposer subject(String subject) {
        this.subject = subject;
        return this;
    }

    public EmailComposer body(String body) {
        this.body = body;
        return this;
    }

    public EmailComposer attach(File file) {
        this.attachment = file;
        return this;
    }

    public EmailComposer chooserTitle(String chooserTitle) {
        this.chooserTitle = chooserTitle;
        return this;
    }

    public void start() {
        Intent intent;
        if (attachment == null) {
            // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle mailto.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the share targets to mail apps.
            intent.setType("message/rfc822");
            // The authority must match the app's declared FileProvider. getUriForFile throws for a
            // file outside that provider's configured paths.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", attachment);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving mail app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        // The chooser is started from the context that was passed to from.
        context.startActivity(chooser);
    }
}
