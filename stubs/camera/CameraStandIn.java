/*
 * STAND-IN for the device's camera, which Robolectric does not have (CameraX's Camera2 backend
 * finds no camera there, and binding the scanner's use cases fails). CameraX 1.5.3 itself stays:
 * this is a CameraX camera backend with one back-facing camera "0" that accepts the use cases
 * bound to it (640x480 streams) but captures nothing. Frames are handed in instead:
 * deliver(frame) passes an ImageProxy to the analyzer of each ImageAnalysis bound to the camera,
 * on the executor it was set with, where CameraX would pass a captured frame. Install it once,
 * before the app first asks for the camera provider: CameraStandIn.install() (it configures
 * ProcessCameraProvider with config(), CameraX's Camera2 configuration with this backend).
 */
package camera;

import android.graphics.Rect;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraStandIn {
    private static final String CAMERA_ID = "0";
    private static final Size STREAM_SIZE = new Size(640, 480);

    /** The one camera; its attached use cases are the ones bound through CameraX. */
    private static final Camera CAMERA = new Camera();

    private CameraStandIn() {
    }

    /**
     * Configures CameraX's process-wide provider with config(); does nothing when the provider
     * was configured before in this process.
     */
    public static void install() {
        try {
            ProcessCameraProvider.configureInstance(config());
        } catch (IllegalStateException configuredBefore) {
            // the provider keeps its configuration for the life of the process
        }
    }

    /**
     * CameraX's Camera2 configuration with this camera backend in place of Camera2's.
     */
    public static CameraXConfig config() {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setCameraFactoryProvider((context, threadConfig, limiter, timeout, cameraXConfig, calculator) -> new Factory())
                .setDeviceSurfaceManagerProvider((context, cameraManager, cameraIds) -> new SurfaceManager())
                .build();
    }

    /**
     * Passes the frame to the analyzer of each ImageAnalysis attached to the camera, on that
     * analyzer's executor. Returns how many analyzers got it.
     */
    public static int deliver(ImageProxy frame) {
        int delivered = 0;
        for (UseCase useCase : new ArrayList<>(CAMERA.attached)) {
            if (useCase instanceof ImageAnalysis) {
                ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) read(useCase, "mSubscribedAnalyzer");
                Executor executor = (Executor) read(useCase, "mSubscribedAnalyzerExecutor");
                if (analyzer != null && executor != null) {
                    executor.execute(() -> analyzer.analyze(frame));
                    delivered++;
                }
            }
        }
        return delivered;
    }

    /** The use cases CameraX has attached to the camera now. */
    public static List<UseCase> attachedUseCases() {
        return new ArrayList<>(CAMERA.attached);
    }

    private static Object read(Object target, String name) {
        try {
            Field field = ImageAnalysis.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Factory implements CameraFactory {
        @Override
        public CameraInternal getCamera(String cameraId) throws CameraUnavailableException {
            if (!CAMERA_ID.equals(cameraId)) {
                throw new CameraUnavailableException(CameraUnavailableException.CAMERA_UNKNOWN_ERROR);
            }
            return CAMERA;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return Collections.singleton(CAMERA_ID);
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return new Coordinator();
        }

        @Override
        public Object getCameraManager() {
            // Returns null, whereas CameraX's Camera2 factory returns the camera manager it wraps.
            return null;
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create(CAMERA_ID)));
        }

        @Override
        public void onCameraIdsUpdated(List<String> cameraIds) {
        }
    }

    private static final class Coordinator implements CameraCoordinator {
        private int mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED;
        private List<androidx.camera.core.CameraInfo> active = Collections.emptyList();

        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return Collections.emptyList();
        }

        @Override
        public List<androidx.camera.core.CameraInfo> getActiveConcurrentCameraInfos() {
            return active;
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<androidx.camera.core.CameraInfo> cameraInfos) {
            active = cameraInfos;
        }

        @Override
        public String getPairedConcurrentCameraId(String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return mode;
        }

        @Override
        public void setCameraOperatingMode(int cameraOperatingMode) {
            mode = cameraOperatingMode;
        }

        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    private static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size, StreamUseCase streamUseCase) {
            // Every stream is classed as PRIV at VGA size whatever its format and size, whereas
            // Camera2's surface manager derives the type from the image format and the size class
            // from the size.
            return SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.VGA);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<AttachedSurfaceInfo> existingSurfaces, Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap,
                boolean isPreviewStabilizationOn, boolean hasVideoCapture, boolean isFeatureComboInvocation, boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (UseCaseConfig<?> config : newUseCaseConfigsSupportedSizeMap.keySet()) {
                // Every new use case gets 640x480 whatever sizes it supports and whatever is
                // already attached, whereas Camera2 picks from the supported sizes within the
                // device's allowed stream combinations.
                specs.put(config, StreamSpec.builder(STREAM_SIZE).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    private static final class Camera implements CameraInternal {
        final Set<UseCase> attached = Collections.synchronizedSet(new LinkedHashSet<>());
        private final LiveDataObservable<State> state = new LiveDataObservable<>();
        private final Info info = new Info();

        Camera() {
            state.postValue(State.CLOSED);
        }

        @Override
        public void open() {
            // Only posts OPEN: no device is opened and no in-between state such as OPENING is
            // posted, unlike Camera2's camera.
            state.postValue(State.OPEN);
        }

        @Override
        public void close() {
            state.postValue(State.CLOSED);
        }

        @Override
        public ListenableFuture<Void> release() {
            state.postValue(State.RELEASED);
            return Futures.immediateFuture(null);
        }

        @Override
        public Observable<State> getCameraState() {
            return state;
        }

        @Override
        public void attachUseCases(Collection<UseCase> useCases) {
            // Only records the use cases: no capture session is built and no frames flow, whereas
            // Camera2 configures a session for their surfaces. Frames come only from deliver.
            attached.addAll(useCases);
        }

        @Override
        public void detachUseCases(Collection<UseCase> useCases) {
            attached.removeAll(useCases);
        }

        @Override
        public CameraControlInternal getCameraControlInternal() {
            // Zoom, focus, exposure and torch requests have no effect with this empty control,
            // unlike Camera2's control, which sends them to the device.
            return CameraControlInternal.DEFAULT_EMPTY_INSTANCE;
        }

        @Override
        public CameraInfoInternal getCameraInfoInternal() {
            return info;
        }

        @Override
        public void onUseCaseActive(UseCase useCase) {
        }

        @Override
        public void onUseCaseInactive(UseCase useCase) {
        }

        @Override
        public void onUseCaseUpdated(UseCase useCase) {
        }

        @Override
        public void onUseCaseReset(UseCase useCase) {
        }
    }

    private static final class Info implements CameraInfoInternal {
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>();
        /**
         * Stays CLOSED and never follows the states the camera posts, unlike Camera2's camera
         * info, whose camera state tracks the camera.
         */
        private final MutableLiveData<CameraState> cameraState = new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));

        @Override
        public String getCameraId() {
            return CAMERA_ID;
        }

        @Override
        public int getLensFacing() {
            return CameraSelector.LENS_FACING_BACK;
        }

        @Override
        public Object getCameraCharacteristics() {
            return null;
        }

        @Override
        public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
            return null;
        }

        @Override
        public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
        }

        @Override
        public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
        }

        @Override
        public Quirks getCameraQuirks() {
            return new Quirks(new ArrayList<>());
        }

        @Override
        public EncoderProfilesProvider getEncoderProfilesProvider() {
            return EncoderProfilesProvider.EMPTY;
        }

        @Override
        public Timebase getTimebase() {
            return Timebase.UPTIME;
        }

        @Override
        public Set<Integer> getSupportedOutputFormats() {
            Set<Integer> formats = new LinkedHashSet<>();
            formats.add(android.graphics.ImageFormat.PRIVATE);
            formats.add(android.graphics.ImageFormat.YUV_420_888);
            formats.add(android.graphics.ImageFormat.JPEG);
            return formats;
        }

        @Override
        public List<Size> getSupportedResolutions(int format) {
            return Collections.singletonList(STREAM_SIZE);
        }

        @Override
        public List<Size> getSupportedHighResolutions(int format) {
            return Collections.emptyList();
        }

        @Override
        public Set<DynamicRange> getSupportedDynamicRanges() {
            return Collections.singleton(DynamicRange.SDR);
        }

        @Override
        public boolean isHighSpeedSupported() {
            return false;
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
            return Collections.emptySet();
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
            return Collections.emptySet();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutions() {
            return Collections.emptyList();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
            return Collections.emptyList();
        }

        @Override
        public Rect getSensorRect() {
            return new Rect(0, 0, STREAM_SIZE.getWidth(), STREAM_SIZE.getHeight());
        }

        @Override
        public boolean isPreviewStabilizationSupported() {
            return false;
        }

        @Override
        public boolean isVideoStabilizationSupported() {
            return false;
        }

        @Override
        public int getSensorRotationDegrees() {
            // Always 90, ignoring relativeRotation, whereas Camera2 computes the value from the
            // sensor orientation and the given rotation.
            return 90;
        }

        @Override
        public int getSensorRotationDegrees(int relativeRotation) {
            return 90;
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public ExposureState getExposureState() {
            return new ExposureState() {
                @Override
                public int getExposureCompensationIndex() {
                    return 0;
                }

                @Override
                public Range<Integer> getExposureCompensationRange() {
                    return new Range<>(0, 0);
                }

                @Override
                public Rational getExposureCompensationStep() {
                    return Rational.ZERO;
                }

                @Override
                public boolean isExposureCompensationSupported() {
                    return false;
                }
            };
        }

        @Override
        public LiveData<CameraState> getCameraState() {
            return cameraState;
        }

        @Override
        public String getImplementationType() {
            return "stand-in";
        }
    }
}
