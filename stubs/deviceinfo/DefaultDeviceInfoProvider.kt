/* Stand-in for the conversion tracker's (BDConvert) default device-info provider that App.onCreate hands it. A plain stand-in. */
package deviceinfo

class DefaultDeviceInfoProvider
