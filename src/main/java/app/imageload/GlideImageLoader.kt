/*
 * Implements ImageLoader by passing each request straight to Glide, scoped to the given Context.
 * loadBitmap blocks until decoding finishes, so it must run off the main thread; the other methods
 * enqueue a request into the ImageView.
 */
package app.imageload

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.image.ImageLoader
import com.bumptech.glide.Glide

object GlideImageLoader : ImageLoader {
    override fun load(
        context: Context,
        uri: Uri,
        imageView: ImageView
    ) {
        Glide.with(context).load(uri).into(imageView)
    }

    override fun loadBitmap(
        context: Context,
        uri: Uri,
        w: Int,
        h: Int
    ): Bitmap {
        // submit(w, h) decodes at the requested pixel size, and get() waits for the result and
        // throws if the load fails.
        return Glide.with(context)
            .asBitmap()
            .load(uri)
            .submit(w, h)
            .get()
    }

    override fun loadThumbnail(
        context: Context,
        gifUri: Uri,
        imageView: ImageView
    ) {
        Glide.with(context).asGif().load(gifUri).into(imageView)
    }

    override fun clear(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView)
    }
}
