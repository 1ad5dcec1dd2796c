// Stand-in for an AppLovin MAX mediation error type (used only as a type).
package com.applovin.impl.mediation

class MaxErrorImpl
