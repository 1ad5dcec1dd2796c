// Stand-in for an obfuscated type of the AppLovin SDK's bundled player (used only as a type).
package com.applovin.exoplayer2.c

class e_2
