// Stand-in for Vungle's public ad types (com.vungle.ads) that the app's merged lambda classes name.
package com.vungle.ads

interface InitializationListener

class BannerAd

class NativeAd
