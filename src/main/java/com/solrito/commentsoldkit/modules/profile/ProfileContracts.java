/*
 * Callback through which profile rows report a tap by adapter position.
 */
package com.solrito.commentsoldkit.modules.profile;

public interface ProfileContracts {

    interface InteractorOutput {
        void profileRowTapped(int position);
    }
}
