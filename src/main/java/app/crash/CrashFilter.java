/*
 * Declares step-indexed filter and transform hooks over a crash report builder, plus reset.
 */
package app.crash;

import crashdata.CrashReportBuilder;

public interface CrashFilter {
    CrashReportBuilder filter(int step, CrashReportBuilder report);

    void reset();

    CrashReportBuilder transform(int step, CrashReportBuilder report);
}
