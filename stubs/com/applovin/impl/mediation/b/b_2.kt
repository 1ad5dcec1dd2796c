// Stand-in for an obfuscated AppLovin MAX mediation type (used only as a type).
package com.applovin.impl.mediation.b

class b_2
