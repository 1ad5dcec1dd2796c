/*
 * Hosts a web payment page. onCreate sets PayClient's inPayment flag, wires the close button,
 * enables JavaScript and exposes two bridge objects before loading the URL from the intent;
 * onDestroy clears the flag, so it stays set for the page's whole life.
 */
package com.cb.storeui.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.webbridge.JsBridge
import callbacks.IndexedClickListener
import com.cb.pay.PayActivityHolder
import com.cb.pay.PayClient
import com.cb.storeui.R

/** The web payment page, with JsBridge and the result bridge PayActivityHolder. */
class NewWebPayActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_web_pay)
        PayClient.instance.inPayment = true
        findViewById<View>(R.id.btn_pay_close)!!.setOnClickListener(IndexedClickListener(this, 16))
        val webView = findViewById<WebView>(R.id.web_pay)!!
        webView.settings.javaScriptEnabled = true
        // Both bridges are added before loadUrl, so the page can reach them as window.android and
        // window.pay from its first load.
        webView.addJavascriptInterface(JsBridge(this), "android")
        webView.addJavascriptInterface(PayActivityHolder(this), "pay")
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onDestroy() {
        PayClient.instance.inPayment = false
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
