/* libcpuinfo-libs: the native side of com.ralterix.android.sysinfo.CpuDataNativeProvider.
   Reads the CPU name from /proc/cpuinfo (uname as the last resort) and the cache sizes from
   /sys/devices/system/cpu/cpu<N>/cache/index<M>; initLibrary reads them once. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/utsname.h>

#define MAX_CACHES 64

static char cpu_name[256];
static int has_neon;
/* per level 1D, 1I, 2, 3, 4: the size in bytes of each cache (shared caches counted once) */
static int caches[5][MAX_CACHES];
static int cache_count[5];
static char cache_seen[5][MAX_CACHES][64];
static int initialized;

static void trim(char *s) {
    size_t n = strlen(s);
    while (n > 0 && (s[n - 1] == '\n' || s[n - 1] == ' ' || s[n - 1] == '\t')) s[--n] = 0;
}

/* the value of "key : value" when the line's key is key, else NULL */
static char *value_of(char *line, const char *key) {
    size_t n = strlen(key);
    if (strncmp(line, key, n) != 0) return NULL;
    char *p = line + n;
    while (*p == ' ' || *p == '\t') p++;
    if (*p != ':') return NULL;
    p++;
    while (*p == ' ' || *p == '\t') p++;
    trim(p);
    return p;
}

static const char *implementer_name(long id) {
    switch (id) {
        case 0x41: return "ARM";
        case 0x42: return "Broadcom";
        case 0x48: return "HiSilicon";
        case 0x4e: return "NVIDIA";
        case 0x51: return "Qualcomm";
        case 0x53: return "Samsung";
        case 0x61: return "Apple";
        case 0xc0: return "Ampere";
        default: return NULL;
    }
}

static void read_cpuinfo(void) {
    char line[1024], model[256] = "", hardware[256] = "", implementer[32] = "", part[32] = "";
    FILE *f = fopen("/proc/cpuinfo", "r");
    if (f) {
        char *v;
        while (fgets(line, sizeof line, f)) {
            if (!model[0] && ((v = value_of(line, "model name")) || (v = value_of(line, "Processor")) ||
                              (v = value_of(line, "cpu model"))))
                snprintf(model, sizeof model, "%s", v);
            else if (!hardware[0] && (v = value_of(line, "Hardware")))
                snprintf(hardware, sizeof hardware, "%s", v);
            else if (!implementer[0] && (v = value_of(line, "CPU implementer")))
                snprintf(implementer, sizeof implementer, "%s", v);
            else if (!part[0] && (v = value_of(line, "CPU part")))
                snprintf(part, sizeof part, "%s", v);
            else if ((v = value_of(line, "Features")) || (v = value_of(line, "flags"))) {
                char *tok = strtok(v, " ");
                for (; tok; tok = strtok(NULL, " "))
                    if (!strcmp(tok, "neon") || !strcmp(tok, "asimd")) has_neon = 1;
            }
        }
        fclose(f);
    }
    if (model[0]) {
        snprintf(cpu_name, sizeof cpu_name, "%s", model);
    } else if (hardware[0]) {
        snprintf(cpu_name, sizeof cpu_name, "%s", hardware);
    } else if (implementer[0]) {
        const char *vendor = implementer_name(strtol(implementer, NULL, 0));
        snprintf(cpu_name, sizeof cpu_name, "%s%s%s", vendor ? vendor : implementer,
                 part[0] ? " part " : "", part);
    } else {
        struct utsname u;
        snprintf(cpu_name, sizeof cpu_name, "%s", uname(&u) == 0 ? u.machine : "unknown");
    }
}

static int read_line(const char *path, char *buf, size_t size) {
    FILE *f = fopen(path, "r");
    if (!f) return 0;
    int ok = fgets(buf, (int) size, f) != NULL;
    fclose(f);
    if (ok) trim(buf);
    return ok;
}

static void read_caches(void) {
    char path[256], level[16], type[32], size[32], shared[64];
    for (int cpu = 0; cpu < 1024; cpu++) {
        snprintf(path, sizeof path, "/sys/devices/system/cpu/cpu%d/cache/index0/level", cpu);
        if (!read_line(path, level, sizeof level)) {
            if (cpu == 0) continue;
            break;
        }
        for (int index = 0;; index++) {
            snprintf(path, sizeof path, "/sys/devices/system/cpu/cpu%d/cache/index%d/level", cpu, index);
            if (!read_line(path, level, sizeof level)) break;
            snprintf(path, sizeof path, "/sys/devices/system/cpu/cpu%d/cache/index%d/type", cpu, index);
            if (!read_line(path, type, sizeof type)) type[0] = 0;
            snprintf(path, sizeof path, "/sys/devices/system/cpu/cpu%d/cache/index%d/size", cpu, index);
            if (!read_line(path, size, sizeof size)) continue;
            snprintf(path, sizeof path, "/sys/devices/system/cpu/cpu%d/cache/index%d/shared_cpu_list", cpu, index);
            if (!read_line(path, shared, sizeof shared)) snprintf(shared, sizeof shared, "%d", cpu);

            int lv = atoi(level), slot;
            if (lv == 1) slot = strcmp(type, "Instruction") == 0 ? 1 : 0;
            else if (lv >= 2 && lv <= 4) slot = lv;
            else continue;
            if (lv == 1 && strcmp(type, "Unified") == 0) slot = 0;

            int seen = 0;
            for (int i = 0; i < cache_count[slot]; i++)
                if (!strcmp(cache_seen[slot][i], shared)) seen = 1;
            if (seen || cache_count[slot] >= MAX_CACHES) continue;

            char *unit;
            long bytes = strtol(size, &unit, 10);
            if (*unit == 'K') bytes *= 1024;
            else if (*unit == 'M') bytes *= 1024 * 1024;
            snprintf(cache_seen[slot][cache_count[slot]], 64, "%s", shared);
            caches[slot][cache_count[slot]++] = (int) bytes;
        }
    }
}

static void init(void) {
    if (initialized) return;
    initialized = 1;
    read_cpuinfo();
    read_caches();
}

static jintArray cache_array(JNIEnv *env, int slot) {
    init();
    jintArray result = (*env)->NewIntArray(env, cache_count[slot]);
    if (result) (*env)->SetIntArrayRegion(env, result, 0, cache_count[slot], caches[slot]);
    return result;
}

#define FN(name) Java_com_ralterix_android_sysinfo_CpuDataNativeProvider_##name

JNIEXPORT void JNICALL FN(initLibrary)(JNIEnv *env, jobject self) { init(); }
JNIEXPORT jintArray JNICALL FN(getL1dCaches)(JNIEnv *env, jobject self) { return cache_array(env, 0); }
JNIEXPORT jintArray JNICALL FN(getL1iCaches)(JNIEnv *env, jobject self) { return cache_array(env, 1); }
JNIEXPORT jintArray JNICALL FN(getL2Caches)(JNIEnv *env, jobject self) { return cache_array(env, 2); }
JNIEXPORT jintArray JNICALL FN(getL3Caches)(JNIEnv *env, jobject self) { return cache_array(env, 3); }
JNIEXPORT jintArray JNICALL FN(getL4Caches)(JNIEnv *env, jobject self) { return cache_array(env, 4); }
JNIEXPORT jboolean JNICALL FN(hasArmNeon)(JNIEnv *env, jobject self) { init(); return has_neon ? JNI_TRUE : JNI_FALSE; }
JNIEXPORT jstring JNICALL FN(getCpuName)(JNIEnv *env, jobject self) { init(); return (*env)->NewStringUTF(env, cpu_name); }
