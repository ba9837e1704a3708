/*
 * Adapts a Logger2 report builder to one crash type chosen by an integer code. The constructor
 * maps the code to a CrashType for the superclass. buildReport lets the superclass build first,
 * then adds header work at particular steps for codes 7, 8 and 9; other codes just return the
 * superclass result. Step 0 creates and attaches the header, and steps 1, 2 and 5 work on the
 * header read back from the same builder, so step 0 must have run on it first.
 */
package app.crash;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

import app.ad.AdSdkCore;
import app.config2.AdReporter;

import crashdata.CrashReportBuilder;

public final class CrashTypeInterceptor extends Logger2 {
    public final int crashType;

    public CrashTypeInterceptor(Context context, ActivityLog activityLog, CrashSettings settings, int type) {
        // Codes 1 to 9 map in order from BLOCK to NATIVE, so 8 gives LAUNCH. Any other code, such
        // as 0 or 10, becomes ANR.
        super((type == 1 ? CrashType.BLOCK : type == 2 ? CrashType.PORTRAIT : type == 3 ? CrashType.CUSTOM_JAVA : type == 4 ? CrashType.DART : type == 5 ? CrashType.ENSURE : type == 6 ? CrashType.EXIT : type == 7 ? CrashType.JAVA : type == 8 ? CrashType.LAUNCH : type == 9 ? CrashType.NATIVE : CrashType.ANR), context, activityLog, settings);
        this.crashType = type;
    }

    @Override
    public final CrashReportBuilder buildReport(int step, CrashReportBuilder builder) {
        Context context = this.context;
        int variant = this.crashType;
        CrashType crashType = type;
        switch (variant) {
            case 7:
                CrashReportBuilder javaReport = super.buildReport(step, builder);
                // Only the JAVA case puts app_count and magic_tag, and it does so before the
                // header is attached.
                if (step == 0) {
                    javaReport.put("app_count", 1);
                    javaReport.put("magic_tag", "ss_app_log");
                    Header header = Header.a();
                    header.h();
                    javaReport.setHeader(header);
                    AdReporter.applyCrashHeader(javaReport, header, crashType);
                } else if (step == 1) {
                    Header header = javaReport.getHeader();
                    header.j();
                    header.k();
                } else if (step == 2) {
                    Header.addRuntimeHeader(javaReport.getHeader().a);
                } else if (step == 5) {
                    Header.f(javaReport.getHeader());
                }
                return javaReport;
            case 8:
                CrashReportBuilder launchReport = super.buildReport(step, builder);
                if (step == 0) {
                    Header header = Header.a();
                    header.h();
                    launchReport.setHeader(header);
                    AdReporter.applyCrashHeader(launchReport, header, crashType);
                } else if (step == 1) {
                    Header header = launchReport.getHeader();
                    header.j();
                    header.k();
                } else if (step == 2) {
                    Header.addRuntimeHeader(launchReport.getHeader().a);
                    // At step 2 the LAUNCH case also writes launch_did from AdSdkCore.getDeviceId
                    // into the header's a object. A failure here is swallowed, so the report is
                    // still returned.
                    try {
                        launchReport.getHeader().a.put("launch_did", AdSdkCore.getDeviceId(context));
                    } catch (Throwable ignored) {
                    }
                } else if (step == 5) {
                    Header.f(launchReport.getHeader());
                }
                return launchReport;
            case 9:
                CrashReportBuilder nativeReport = super.buildReport(step, builder);
                if (step == 0) {
                    Header header = Header.a();
                    header.h();
                    nativeReport.setHeader(header);
                    AdReporter.applyCrashHeader(nativeReport, header, crashType);
                } else if (step == 1) {
                    Header header = nativeReport.getHeader();
                    header.j();
                    header.k();
                } else if (step != 2) {
                    return nativeReport;
                } else {
                    Header.addRuntimeHeader(nativeReport.getHeader().a);
                    return nativeReport;
                }
                return nativeReport;
            default:
                return super.buildReport(step, builder);
        }
    }
}
