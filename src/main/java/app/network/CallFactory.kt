package app.network

import view.ApiCallHandle
import view.ApiRequest

interface CallFactory {

    /**
     * Returns a handle for this request; implementations decide how it executes.
     */
    fun newCall(request: ApiRequest): ApiCallHandle
}
