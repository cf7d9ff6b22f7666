/*
 * Takes three values from the value entry, stores them in the input's pcp, pdp and pm fields,
 * copies them as text into their list rows and refreshes the list.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.hwarning.OnDateSetListener;

final class BpInputValueChangeListener implements OnDateSetListener {
    final BpInput input;

    BpInputValueChangeListener(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onValuesChanged(int pcp, int pdp, int pm) {
        this.input.pcp = pcp;
        this.input.pdp = pdp;
        this.input.pm = pm;
        // Rows are read by fixed position 2 to 4, so the list must keep two rows before these
        // three and keep them in this order.
        InputListData pcpItem = (InputListData) this.input.adapter.getItem(2);
        InputListData pdpItem = (InputListData) this.input.adapter.getItem(3);
        InputListData pmItem = (InputListData) this.input.adapter.getItem(4);
        pcpItem.setValue(new StringBuilder(String.valueOf(this.input.pcp)).toString());
        pdpItem.setValue(new StringBuilder(String.valueOf(this.input.pdp)).toString());
        pmItem.setValue(new StringBuilder(String.valueOf(this.input.pm)).toString());
        this.input.adapter.refresh();
    }
}
