/*
 * Shows the live camera feed blurred through GPUImage on a GLSurfaceView. onViewCreated binds
 * GPUImage to the surface and installs the blur filter, and the inner CameraLoader opens the
 * camera in onResume and releases it in onPause. Opening first goes through checkPermission, which
 * may ask for the camera permission and return false; onRequestPermissionsResult then opens the
 * camera once the grant arrives.
 */
package com.garrezo.neufmois.experience.presentation;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.util.CameraHelper;
import com.garrezo.neufmois.app.util.GPUImageFastPseudoGaussianBlurFilter;
import com.garrezo.neufmois.app.util.GPUImageFilterTools;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FragmentExperience15 extends BaseFragment {

    private GPUImage                                mGPUImage;
    private GPUImageFilter                          mFilter;
    private GPUImageFilterTools.FilterAdjuster      mFilterAdjuster;
    /**
     * Request code passed to requestPermissions; the result callback matches on the permission
     * name rather than on this code.
     */
    private static final int                        PermissionRequestCamera = 9000;
    private CameraHelper                            mCameraHelper;
    private CameraLoader                            mCamera;
    /**
     * Set once the camera permission has been asked for, so that a refusal is not followed by
     * another request on every onResume.
     */
    private boolean                                 mIsCameraPermissionRequested;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience15;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGPUImage = new GPUImage(requireActivity());
        GLSurfaceView surfaceView = view.findViewById(R.id.surfaceView);
        mGPUImage.setGLSurfaceView(surfaceView);

        mCameraHelper = new CameraHelper();
        mCamera = new CameraLoader();

        switchFilterTo(new GPUImageFastPseudoGaussianBlurFilter(10.0f));
        // switchFilterTo must run first, because it is what creates mFilterAdjuster for the
        // installed filter.
        mFilterAdjuster.adjust(470);

    }

    @Override
    public void onResume() {
        super.onResume();

        mCamera.onResume();
    }

    @Override
    public void onPause() {

        // The camera is released before the superclass handles the pause.
        mCamera.onPause();
        super.onPause();
    }

    /**
     * Installs the new filter only when none is set yet or its class differs from the current one;
     * a filter of the same class, or null once one is set, is ignored and the old adjuster stays.
     */
    private void switchFilterTo(final GPUImageFilter filter) {

        if (mFilter == null || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            mGPUImage.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        }
    }

    private class CameraLoader {

        /**
         * Camera id handed to CameraHelper for opening, orientation and facing.
         */
        private int mCurrentCameraId = 1;
        private Camera  mCameraInstance;

        public void onResume() {
            setUpCamera(mCurrentCameraId);
        }

        public void onPause() {
            releaseCamera();
        }

        private void setUpCamera(final int id) {

            // Continues only when the permission is already granted; otherwise the request is made
            // and this call ends, to be retried from onRequestPermissionsResult.
            if (checkPermission(getLifecycleActivity(), new String[]{Manifest.permission.CAMERA}, PermissionRequestCamera)) {

                mCameraInstance = getCameraInstance(id);
                // A failure to open is caught and logged in getCameraInstance, and the camera is
                // left unset up.
                if (mCameraInstance == null) {
                    return;
                }
                Camera.Parameters parameters = mCameraInstance.getParameters();

                // Continuous picture focus is used only where the camera lists it as supported.
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                mCameraInstance.setParameters(parameters);

                int orientation = mCameraHelper.getCameraDisplayOrientation(getLifecycleActivity(), mCurrentCameraId);
                CameraHelper.CameraInfo2 cameraInfo = new CameraHelper.CameraInfo2();
                mCameraHelper.getCameraInfo(mCurrentCameraId, cameraInfo);
                // A front-facing camera is mirrored horizontally; the rotation comes from
                // CameraHelper for the current display.
                boolean flipHorizontal = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                mGPUImage.setUpCamera(mCameraInstance, orientation, flipHorizontal, false);
            }
        }

        private Camera getCameraInstance(final int id) {
            Camera c = null;
            try {
                c = mCameraHelper.openCamera(id);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return c;
        }

        private void releaseCamera() {

            if (mCameraInstance != null) {

                // The preview callback is cleared before release; nulling the field makes a second
                // call do nothing.
                mCameraInstance.setPreviewCallback(null);
                mCameraInstance.release();
                mCameraInstance = null;
            }
        }
    }

    /**
     * The first denied permission triggers a request for the whole array, once only, and returns
     * false. The result is true only when every entry is granted, and also when the array is empty.
     */
    private boolean checkPermission(Activity activity, String[] permissions, int idPermission) {

        for (int i=0; i< permissions.length; i++) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permissions[i]);
            switch (permissionCheck) {
                case PackageManager.PERMISSION_DENIED: {
                    if (!mIsCameraPermissionRequested) {
                        mIsCameraPermissionRequested = true;
                        ActivityCompat.requestPermissions(activity, permissions, idPermission);
                    }
                    return false;
                }
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a CAMERA entry granted in the results opens the camera; a denial leaves it closed,
        // and the request flag stops checkPermission from asking again.
        for (int i = 0; i < permissions.length; i++) {

            String permission       = permissions[i];
            String currentResult    = Manifest.permission.CAMERA;

            if (permission.equals(currentResult)) {

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // Calls setUpCamera again, which now passes the permission check.
                    mCamera.onResume();
                }
            }
        }
    }
}
