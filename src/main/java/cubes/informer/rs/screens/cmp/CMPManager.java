package cubes.informer.rs.screens.cmp;

import cubes.informer.rs.common.BaseObservable;

/**
 * A consent error is passed on like a checked consent, so the start continues without consent.
 */
public class CMPManager extends BaseObservable<CMPManager.Listener> implements CMP.Listener {

    private final CMP mCMP;

    public CMPManager(CMP cmp) {
        mCMP = cmp;
        // Registers itself with the CMP, replacing any earlier listener there.
        mCMP.setListener(this);
    }

    @Override
    public void onConsentReady() {
        onConsentChecked();
    }

    @Override
    public void onConsentError() {
        onConsentChecked();
    }

    /**
     * Public, so observers can also be notified directly without a CMP callback.
     */
    public void onConsentChecked() {
        for (Listener listener : getListeners()) {
            listener.onConsentChecked();
        }
    }

    public void onResume() {
        mCMP.onResume();
    }

    public void onDestroy() {
        mCMP.onDestroy();
    }

    /**
     * Interface to be implemented by components that want to know when the consent is checked
     */
    public interface Listener {

        /**
         * Called when the consent is ready
         */
        void onConsentChecked();

    }
}
