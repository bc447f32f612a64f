// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class Image extends VisibleComponent<ImageView> {
    public Image(final ComponentContainer container) {
        super(container, new ImageView(container.$form()));
    }

    /**
     * Shows the named image file from the app's assets.
     */
    public void Picture(final String path) throws IOException {
        // A missing file throws here; App Inventor's Image logs it and shows no picture.
        try (InputStream in = form.getAssets().open(path)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        }
    }
}
