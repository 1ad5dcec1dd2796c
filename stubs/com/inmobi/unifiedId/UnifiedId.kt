// Stand-in for InMobi's unified-id service that the app's merged lambda class calls; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package com.inmobi.unifiedId

class InMobiUserDataModel

class InMobiUnifiedIdService {
    companion object {
        @JvmStatic fun a(model: InMobiUserDataModel?) {}
    }
}
