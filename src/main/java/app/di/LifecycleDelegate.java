/*
 * Forwards context pause, resume and destroy events to one of two targets fixed at construction: a
 * mediation adapter holder or an ad view host. Each callback switches on mode; mode 0 drives the
 * adapter, and any other value treats the target as the view. Adapter calls wrap any throwable in
 * an AdapterCallException that is caught and logged, so adapter failures never reach the caller.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

public final class LifecycleDelegate implements ContextLifecycleListener {
    /**
     * Set only by the constructors: 0 for an adapter holder, 1 for a view.
     */
    public final int mode;
    /**
     * Held as Object and cast in every callback according to mode, so mode and target must match.
     */
    public final Object target;

   public LifecycleDelegate(AdViewHost view) {
      this.mode = 1;
      this.target = view;
   }
   public LifecycleDelegate(MediationAdapterHolder adapterHolder) {
      this.mode = 0;
      this.target = adapterHolder;
   }

    @Override
    public final void onPause(Context context) {
       switch (this.mode) {
          case 0:
             try {
                MediationAdapterHolder adapterHolder = (MediationAdapterHolder) this.target;
                // A null holder throws NullPointerException here, outside the wrapped calls, so it
                // is not logged but propagates.
                Objects.requireNonNull(adapterHolder);
                try {
                   adapterHolder.adapter.pause();
                } catch (Throwable throwable) {
                   // Rewrapping lets the single outer catch log every adapter failure the same
                   // way.
                   throw new AdapterCallException(throwable);
                }
             } catch (AdapterCallException failure) {
                support.AdLogger.logFailure("Cannot invoke onPause for the mediation adapter.", failure);
             }

             return;
          default:
             // Reached for any mode other than 0, and a null view is skipped.
             AdViewHost view = (AdViewHost) this.target;
             if (view != null) {
                view.onPause();
             }

             return;
       }
    }

    @Override
    public final void onResume(Context context) {
       switch (this.mode) {
          case 0:
             try {
                MediationAdapterHolder adapterHolder = (MediationAdapterHolder) this.target;
                Objects.requireNonNull(adapterHolder);
                try {
                   adapterHolder.adapter.resume();
                } catch (Throwable throwable) {
                   throw new AdapterCallException(throwable);
                }
                // The context update runs only after resume succeeded, since a resume failure
                // jumps straight to the log.
                if (context != null) {
                   try {
                      adapterHolder.adapter.updateContext(new wrapper.WrappedObject<>(context));
                   } catch (Throwable throwable) {
                      throw new AdapterCallException(throwable);
                   }
                }
             } catch (AdapterCallException failure) {
                support.AdLogger.logFailure("Cannot invoke onResume for the mediation adapter.", failure);
             }

             return;
          default:
             AdViewHost view = (AdViewHost) this.target;
             if (view != null) {
                view.onResume();
             }

             return;
       }
    }

    @Override
    public final void onDestroy(Context context) {
       switch (this.mode) {
          case 0:
             try {
                MediationAdapterHolder adapterHolder = (MediationAdapterHolder) this.target;
                Objects.requireNonNull(adapterHolder);
                try {
                   adapterHolder.adapter.destroy();
                } catch (Throwable throwable) {
                   throw new AdapterCallException(throwable);
                }
             } catch (AdapterCallException failure) {
                support.AdLogger.logFailure("Cannot invoke onDestroy for the mediation adapter.", failure);
             }

             return;
          default:
             AdViewHost view = (AdViewHost) this.target;
             if (view != null) {
                view.destroy();
             }

             return;
       }
    }
}
