/*
 * Checks the number typed in the BpInputValue screen and, when it passes, returns it to the caller
 * as a string extra and closes the screen. Any failing input leaves the screen open with a toast.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

final class BpInputValueConfirmListener implements View.OnClickListener {
    final BpInputValue value;

    BpInputValueConfirmListener(BpInputValue value) {
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        String input = this.value.valueEdit.getText().toString();
        if (!NumberUtils.isValidNumber(input)) {
            Toast.makeText(this.value, "请输入有效值", Toast.LENGTH_SHORT).show();
            return;
        }
        int number = NumberUtils.toInt(input);
        // Both ends are accepted: 50 and 255 pass, while 49 or 256 get the same toast as
        // non-numeric text.
        if (number < 50 || number > 255) {
            Toast.makeText(this.value, "请输入有效值", Toast.LENGTH_SHORT).show();
            return;
        }
        // The original typed text is returned, not the parsed int.
        Bundle bundle = new Bundle();
        bundle.putString(BpInputValue.EXTRA_VALUE_KEY, input);
        this.value.setResult(BpInputValue.requestCode, this.value.getIntent().putExtras(bundle));
        this.value.finish();
        ActivityUtils.closeTransition(this.value);
    }
}
