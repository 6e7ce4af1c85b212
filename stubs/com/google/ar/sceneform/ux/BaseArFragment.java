// Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseArFragment: an androidx Fragment whose
// view is an ArSceneView. On resume it creates the ARCore Session (on the stand-in device, so no
// install or camera-permission step), tells the OnSessionInitializationListener, binds it to the
// view and starts the view's frame loop; on pause it stops it. Written for this project.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.sceneform.ArSceneView;

public abstract class BaseArFragment extends Fragment {
    /** Called once, when the fragment has created its session and before the first frame. */
    public interface OnSessionInitializationListener {
        void onSessionInitialization(Session session);
    }

    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;
    private TransformationSystem transformationSystem;
    private OnSessionInitializationListener onSessionInitializationListener;

    public BaseArFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arSceneView = new ArSceneView(inflater.getContext());
        arSceneView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        planeDiscoveryController = new PlaneDiscoveryController(null);
        transformationSystem = new TransformationSystem(getResources().getDisplayMetrics());
        return arSceneView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView == null) {
            return;
        }
        if (arSceneView.getSession() == null) {
            Session session = new Session(requireContext());
            if (onSessionInitializationListener != null) {
                onSessionInitializationListener.onSessionInitialization(session);
            }
            arSceneView.setupSession(session);
        }
        try {
            arSceneView.resume();
        } catch (CameraNotAvailableException e) {
            // The stand-in device always has its camera.
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (arSceneView != null) {
            arSceneView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (arSceneView != null) {
            arSceneView.destroy();
        }
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public void setOnSessionInitializationListener(OnSessionInitializationListener listener) {
        this.onSessionInitializationListener = listener;
    }
}
