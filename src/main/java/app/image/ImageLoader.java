/*
 * Abstracts image loading from a Uri: full and thumbnail loads into an ImageView, a load returning
 * a Bitmap at a given size, and clearing a view's load.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;

public interface ImageLoader {

	void load(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);

	void loadThumbnail(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);

	/**
	 * Declares checked exceptions, so callers must handle interruption and failed loads.
	 */
	Bitmap loadBitmap(@NonNull Context context,
	                  @NonNull Uri uri,
	                  int width,
	                  int height) throws InterruptedException, ExecutionException;

	void clear(@NonNull Context context,
	           @NonNull Uri uri,
	           @NonNull ImageView imageView);
}
