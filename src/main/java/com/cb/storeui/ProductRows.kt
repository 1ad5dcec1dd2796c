/*
 * Fills a container with one clickable row per product and builds each row's label text.
 */
package com.cb.storeui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.net.httpworker.entity.Product

/** One row per product, tagged with it for [listener]. */
fun ViewGroup.showProducts(list: List<Product>?, listener: View.OnClickListener) {
    // Clearing first makes a repeated call replace the old rows; a null list leaves the container
    // empty.
    removeAllViews()
    list?.forEach { product ->
        val row = LayoutInflater.from(context).inflate(R.layout.item_store_product, this, false) as TextView
        row.text = product.label()
        // The click listener receives the row view, and this tag is how it finds the product.
        row.tag = product
        row.setOnClickListener(listener)
        addView(row)
    }
}

/**
 * Uses goo_price, then price, else nothing; for example, name "100 coins" with price "0.99" and no
 * goo_price gives "100 coins  0.99".
 */
fun Product.label(): String = "$name  ${goo_price ?: price ?: ""}"
