/*
 * Holds one text view reference for a row.
 */
package com.fendavan.tongle.Adapter;

import android.widget.TextView;

class ViewHolder {

    TextView textView;

}
