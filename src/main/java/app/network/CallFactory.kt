/*
 * Declares one hook that turns an OkHttp Request into a Call.
 */
package app.network

import okhttp3.Call
import okhttp3.Request

interface CallFactory {

    fun newCall(request: Request): Call
}
