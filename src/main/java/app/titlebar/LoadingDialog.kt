/*
 * Shows an inflated loading layout centered in a full-size transparent box while the caller's show
 * flag is true, with its text taken from a second state. Both states are read during composition
 * or update, so changing either one from outside recomposes the dialog.
 */
package app.titlebar

import com.mibevo.mall.R
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LoadingDialog(show: MutableState<Boolean>, state: MutableState<String> = mutableStateOf("加载中")) {
    // When show.value becomes false, the box and the inflated view leave composition.
    if (show.value) {
        // The transparent background centers the view without hiding the content behind it.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {

            // The factory runs only when the view is first created. The update block applies later
            // changes to state.value to the TextView.
            AndroidView(factory = { context ->
                LayoutInflater.from(context).inflate(R.layout.loading, null).apply {
                    // The view is inflated with a null parent, so the root's layout params from
                    // the XML are not applied.
                    findViewById<TextView>(R.id.loading_text).text = state.value
                }
            }, update = { view ->
                view.findViewById<TextView>(R.id.loading_text).text = state.value
            })

        }
    }
}
