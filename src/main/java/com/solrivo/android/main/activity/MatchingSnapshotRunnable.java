package com.solrivo.android.main.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.bddroid.android.verbgujarati.R;

/**
 * Draws the grid into a bitmap, shows it in the image view and starts the
 * game screen animation.
 */
final class MatchingSnapshotRunnable implements Runnable {
    final ActivityWordMatching matching;

    MatchingSnapshotRunnable(ActivityWordMatching matching) {
        this.matching = matching;
    }

    @Override
    public final void run() {
        // recycle bitmap, once the image view no longer shows it
        if (matching.gridBitmap != null && !matching.gridBitmap.isRecycled()) {
            ((ImageView) matching.findViewById(R.id.image_view)).setImageDrawable(null);
            matching.gridBitmap.recycle();
        }

        View grid = matching.findViewById(R.id.grid);
        Bitmap bitmap;
        try {
            // Needs a measured grid; a zero width or height throws, and then the snapshot is left
            // null.
            bitmap = Bitmap.createBitmap(grid.getMeasuredWidth(), grid.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
            grid.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        matching.gridBitmap = bitmap;


        // Posted to the handler so the image view and animation are changed there, after the
        // bitmap is stored.
        matching.handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // show the snapshot in place of the game screen
                        ImageView imageView = matching.findViewById(R.id.image_view);

                        // With no snapshot the image view stays empty, but the animation still
                        // starts.
                        if (matching.gridBitmap != null && !matching.gridBitmap.isRecycled()) {
                            imageView.setImageBitmap(matching.gridBitmap);
                        } else {
                            // do nothing
                        }

                        matching.findViewById(R.id.game_screen).startAnimation(
                                matching.gameScreenAnimation);
                    }
                });
    }
}
