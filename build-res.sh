#!/usr/bin/env bash
# Unpacks the AARs onto the class path, writes R for the app and its library packages with aapt,
# points Robolectric at the resource apk and the manifest (whose receivers it registers), and makes
# the stand-in server's certificate and hosts file.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
STUB_ADDRESS=${2:-127.0.0.1}
T=target
rm -rf $T/aar-x $T/generated-sources/r $T/generated-sources/apklib
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() ; pkgs="com.yang:com.yang.nineoldlib:com.yang.moudle.multiimagepicker:com.telderex.mallapp.lib:in.srain.cube"
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$T/aar-x/$name
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  # stubs/java holds the app's fork of ultra-ptr's PtrClassicFrameLayout.
  x=(); case $name in *ultra-ptr*) x=(-x 'in/srain/cube/views/ptr/PtrClassicFrameLayout*');; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes "${x[@]}"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes ; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
# apklibs (zips of sources and res): sources compile with the app, res go to aapt.
for lib in $T/aars/*.apklib; do
  [ -f "$lib" ] || continue
  d=$T/aar-x/$(basename "$lib" .apklib); mkdir -p "$d" && unzip -qo "$lib" -d "$d"
  mkdir -p $T/generated-sources/apklib && cp -r "$d"/src/. $T/generated-sources/apklib/
  # IcsLinearLayout clashes with android-all's LinearLayout; the app uses CirclePageIndicator only.
  rm -f $T/generated-sources/apklib/com/viewpagerindicator/{IcsLinearLayout,TabPageIndicator,IconPageIndicator}.java
  res_args+=(-S "$d/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --extra-packages "$pkgs" -I "$FRAMEWORK_RES" \
  -J $T/generated-sources/r -F $T/resources.ap_
{ echo "android_resource_apk=$(pwd)/$T/resources.ap_"; echo "android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml"; } \
  > $T/test-classes/com/android/tools/test_config.properties

# The stand-in server's TLS: one certificate for every host the request classes name.
tls=$T/stub-tls; hosts="api.mallservice.example front.mall.example front.shop.example front.telderex.com front.mall-app.example front.mallapi.example img.mall.example"
if [ ! -f $tls/server.p12 ]; then
  mkdir -p $tls
  san=$(for h in $hosts localhost; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
  keytool -genkeypair -keystore $tls/server.p12 -storetype PKCS12 -storepass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-mall-server -ext "SAN=$san" >/dev/null 2>&1
  keytool -exportcert -keystore $tls/server.p12 -storepass changeit -alias stub -file $tls/server.cer >/dev/null 2>&1
  keytool -importcert -noprompt -keystore $tls/truststore.p12 -storetype PKCS12 -storepass changeit \
    -alias stub -file $tls/server.cer >/dev/null 2>&1
fi
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "$STUB_ADDRESS $h"; done; } > $tls/hosts
