#!/usr/bin/env bash
# Runs in generate-sources (from maven-antrun-plugin), after maven-dependency-plugin copy-dependencies put
#   $TARGET/aar/main-files/*.aar   (compile/runtime scope AARs)
#   $TARGET/aar/test-files/*.aar   (test-only AARs, e.g. androidx.test:monitor from Robolectric)
# 1. unzips each AAR to $TARGET/aar/{main,test}/<artifact>-<version>/ and its classes.jar + libs/*.jar
#    into target/classes (main) or target/test-classes (test)
# 2. rewrites aapt2-only constructs (build/aapt1_compat.py) in copies of src/main/res and every AAR's res,
#    then runs aapt v1 over them -> app R.java + R.txt and target/resources.ap_; build/gen_r.py then
#    writes each library's R.java (its own R.txt symbols, the app's final ids)
# 3. writes target/test-classes/com/android/tools/test_config.properties, which Robolectric 4.18.1
#    (org.robolectric.internal.DefaultManifestFactory) reads: android_merged_manifest,
#    android_resource_apk, android_custom_package
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}"
AAPT=${AAPT:-/usr/bin/aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

AAR="$TARGET/aar"
CLASSES="$TARGET/classes"
TEST_CLASSES="$TARGET/test-classes"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
RES="$BASEDIR/src/main/res"
ASSETS="$BASEDIR/src/main/assets"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
FP="$AAR/.fingerprint"
mkdir -p "$CLASSES" "$TEST_CLASSES" "$AAR/main-files" "$AAR/test-files"

# ---- skip everything when no input changed (AAR set, res, assets, manifest, this script) ----
fingerprint() {
  ( cd "$AAR" && ls -l --time-style=+ main-files test-files | awk '{print $5, $NF}' )
  find "$RES" "$MANIFEST" "$0" -type f -printf '%p %s %T@\n' 2>/dev/null | sort
  [ -d "$ASSETS" ] && find "$ASSETS" -type f -printf '%p %s %T@\n' | sort
  echo "$AAPT $FRAMEWORK_RES ${VERSION_NAME:-} ${API_BASE_URL:-}"
}
new_fp=$(fingerprint | md5sum | cut -d' ' -f1)
if [ -f "$FP" ] && [ "$(cat "$FP")" = "$new_fp" ] && [ -f "$APK" ] && [ -d "$GEN" ] \
   && [ -f "$TEST_CLASSES/com/android/tools/test_config.properties" ]; then
  echo "android-res: up to date"
  exit 0
fi

# ---- 1. unzip AARs, put their classes on the class path ------------------------------------
extract() { # $1 = main|test, $2 = classes dir
  # first remove what the previous run put into the classes dir (a changed AAR version must leave
  # no stale class behind), then unzip every AAR and its jars, recording what was written
  local list="$AAR/$1-extracted.txt" f d j
  if [ -f "$list" ]; then (cd "$2" && xargs -d '\n' rm -f < "$list"); fi
  rm -rf "${AAR:?}/$1"; mkdir -p "$AAR/$1"; : > "$list"
  for f in "$AAR/$1-files"/*.aar; do
    [ -f "$f" ] || continue
    d="$AAR/$1/$(basename "$f" .aar)"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # skip signatures and module-info/multi-release parts that do not belong in a merged dir
      unzip -qo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' \
        'module-info.class' 'META-INF/versions/*' -d "$2"
      unzip -Z1 "$j" | grep -v '/$' >> "$list" || true
    done
  done
}
extract main "$CLASSES"
extract test "$TEST_CLASSES"

# ---- 2. aapt ---------------------------------------------------------------------------------
# aapt v1 reads the app's res from a copy, so that the same aapt2->aapt1 rewrites apply to it
rm -rf "$AAR/app-res"; cp -r "$RES" "$AAR/app-res"
python3 "$(dirname "$0")/aapt1_compat.py" "$AAR/app-res" "$AAR"/main/*/res
res_args=(-S "$AAR/app-res")
asset_args=()
[ -d "$ASSETS" ] && asset_args+=(-A "$ASSETS")
lib_r=()   # PACKAGE=R.txt for every library that has resources (its code refers to its own R class)
for d in "$AAR"/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  has_res=false
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); has_res=true; fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] || continue
  # src/main/java holds these two packages' R classes itself (com/blankj/utilcode,
  # com/google/android/material); their ids are pinned by res/values/public.xml
  case "$pkg" in com.blankj.utilcode|com.google.android.material) continue;; esac
  if [ -s "$d/R.txt" ]; then lib_r+=("$pkg=$d/R.txt")
  elif [ ! -e "$d/R.txt" ] && $has_res; then lib_r+=("$pkg=-")   # an AAR without R.txt: every symbol
  fi                                                               # (an empty R.txt: no R class needed)
done

rm -rf "$GEN" "$AAR/symbols"; mkdir -p "$GEN" "$AAR/symbols"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  --output-text-symbols "$AAR/symbols" \
  -J "$GEN" -F "$APK"
# library R classes: only their own R.txt symbols, with the app's final ids (as AGP does)
# the common module reads the app's resources through its own R (com.draratra.common.R): all symbols
python3 "$(dirname "$0")/gen_r.py" "$AAR/symbols/R.txt" "$GEN" "${lib_r[@]}" "com.draratra.common=-"
mkdir -p "$GEN/com/draratra/common"
cat > "$GEN/com/draratra/common/BuildConfig.java" <<EOF
package com.draratra.common;

/* generated by build/android-res.sh from the pom's version and api.base.url */
public final class BuildConfig {
    public static final String VERSION_NAME = "${VERSION_NAME:-1.0.0}";
    public static final String BASE_URL = "${API_BASE_URL:-http://127.0.0.1:18080}";
}
EOF

# ---- 3. Robolectric build-system API -----------------------------------------------------------
app_pkg=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
EOF
echo "$new_fp" > "$FP"
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs; R for $app_pkg + ${#lib_r[@]} library packages"
