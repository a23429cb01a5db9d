#!/bin/bash
# Unpacks the AndroidX AARs that Maven copied into $1 (classes into $2), then links the app's
# resources with theirs through aapt: R classes into $3, the resource table into $4.
set -e
aars=$1 classes=$2 gen=$3 apk=$4
res="" pkgs=""
mkdir -p "$classes" "$gen"
for a in "$aars"/*.aar; do
  d=${a%.aar}
  mkdir -p "$d"
  unzip -qo "$a" -d "$d" classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null
  if [ -d "$d/res" ]; then
    # aapt knows ids only in their long form
    sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' "$d"/res/values/*.xml 2>/dev/null || true
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $res \
  --extra-packages "${pkgs#:}:com.beldelin.parent:com.beldelin.combine" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk"
