/*
 * Finds a TextView by its exact text with a recursive search, and fires a ClickableSpan by the
 * words it covers, as a tap on a link would.
 */
package com.renbetia.haibatianqi;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding a text in a view tree, and clicking a link of a text. */
public final class Views {

    private Views() {
    }

    /** The first TextView under root (root included) that reads text, or null. */
    public static TextView withText(View root, String text) {
        // contentEquals compares only characters, so styled text matches its plain string; the
        // search goes depth first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the link that covers words in the text. */
    public static void clickLink(TextView text, String words) {
        // The text must be Spanned, as link text is; a plain string fails here with a
        // ClassCastException.
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // A span matches only when it covers exactly these words, not when it merely contains
            // them.
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(words)) {
                span.onClick(text);
                return;
            }
        }
        throw new AssertionError("no link " + words);
    }
}
