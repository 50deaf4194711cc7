#!/usr/bin/env bash
# Makes R for com.obmerel.app and for each library package (androidx.cardview keeps its given R in
# src/main/java, whose ids res/values/public.xml pins) and the resource package target/app.ap_ that
# Robolectric loads, with Debian's aapt2 against Debian's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
out=target/generated-sources/r flat=target/aapt
rm -rf "$out" "$flat"; mkdir -p "$out" "$flat"
libs=(); pkgs=()
for d in libs/target/aar/*/; do
  n=$(basename "$d")
  [ "$n" = monitor ] && continue  # a test library
  [ -d "$d/res" ] && { "$aapt2" compile --dir "$d/res" -o "$flat/$n.zip"; libs+=(-R "$flat/$n.zip"); }
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; } && [ "$p" != androidx.cardview ]; then pkgs+=("$p"); fi
done
"$aapt2" compile --dir src/main/res -o "$flat/app.zip"
# Later overlays win: the libraries first, the app's own resources last.
"$aapt2" link -o target/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java "$out" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${libs[@]}" -R "$flat/app.zip"
