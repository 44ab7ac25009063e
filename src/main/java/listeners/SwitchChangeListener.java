/*
 * Ignores the new checked value and calls MoreActivity.saveSwitchState on every change, including
 * changes made by setChecked in code. Whatever state is saved therefore comes from
 * saveSwitchState, not from isChecked.
 */
package listeners;

import android.widget.CompoundButton;

import com.zalmevik.thingstodowhenyouarebored.Activity.MoreActivity;

/**
 * Saves the release switch whenever it changes.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MoreActivity activity;

    public SwitchChangeListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MoreActivity.saveSwitchState(activity);
    }
}
