/*
 * Background thread that reads a device map and stores its "device" entry as the device id. It
 * then decodes the first stored record into the host's deviceInfo and sets or clears that object's
 * two values from the selection group flags. Finally it publishes the result to the host.
 */
package app.sync;

import java.util.List;
import java.util.Map;

import app.storage.DeviceStorage;
import app.support.DeviceInfoSource;
import app.support.DeviceRecord;
import app.support.ExceptionUtils;
import app.support.SelectionGroupFactory;

/**
 * A thread that reads the device data and publishes it to the host.
 */
public final class DeviceInfoLoader extends Thread {

    public DeviceInfoHolder host;

    public DeviceInfoLoader(DeviceInfoHolder host) {
        super();
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            DeviceInfoSource deviceInfoSource = DeviceInfoSource.getInstance();
            Map<String, byte[]> deviceTokenInfo = deviceInfoSource.getDeviceMap(1000, null);
            // A null map skips only the id step; loading the records still goes ahead.
            if (deviceTokenInfo != null) {
                byte[] deviceTokenBytes = deviceTokenInfo.get("device");
                byte[] gatewayTokenBytes = deviceTokenInfo.get("gateway");
                if (deviceTokenBytes != null) {
                    // The bytes are decoded with the platform's default charset.
                    DeviceStorage.getInstance(host.context).putDeviceId(new String(deviceTokenBytes));
                }
                if (gatewayTokenBytes != null) {
                    // The gateway id is read but not stored.
                    DeviceStorage deviceStorage = DeviceStorage.getInstance(host.context);
                    new String(gatewayTokenBytes);
                    synchronized (deviceStorage) {
                    }
                }
            }

            DeviceInfoSource deviceInfoSource2 = DeviceInfoSource.getInstance();
            List<DeviceRecord> deviceInfos = deviceInfoSource2.getRecords(2);
            // The result is null when the list is null or empty, or when the first record has no
            // data. Only the first record is ever decoded.
            host.deviceInfo = (deviceInfos != null && deviceInfos.size() > 0
                    && deviceInfos.get(0).data != null)
                    ? SelectionGroupFactory.fromBytes(deviceInfos.get(0).data, DeviceInfo.CREATOR)
                    : null;

            if (host.deviceInfo != null) {
                // If the group is enabled or not active, both values are set to the defaults.
                // Otherwise both are set to null.
                if (SelectionGroupFactory.isEnabled(null)
                        || !SelectionGroupFactory.isActive(null)) {
                    host.deviceInfo.primaryValue = DeviceInfo.DEFAULT_PRIMARY;
                    host.deviceInfo.secondaryValue = DeviceInfo.DEFAULT_SECONDARY;
                } else {
                    host.deviceInfo.primaryValue = null;
                    host.deviceInfo.secondaryValue = null;
                }
            }
        } catch (Throwable t) {
            // Any Throwable is caught here and not retried. Its stack trace is printed unless it
            // is ignorable.
            if (!ExceptionUtils.isIgnorable(t)) {
                t.printStackTrace();
            }
        }

        // This runs even after a failure. If the failure came before the assignment to deviceInfo,
        // the host's earlier value is published.
        host.publish(host.deviceInfo, false);
    }

}
