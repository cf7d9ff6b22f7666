/*
 * Lets a caller of fetchSettings learn when fetched settings have been applied and saved.
 */
package com.ralvalix.jkezt.adapter;

public interface SettingsCallback {
   void onSuccess();
}
