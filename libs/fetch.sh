#!/usr/bin/env bash
# Fetches the app's AARs (libs/pom.xml) and unpacks each into libs/target/aar/<artifactId>.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B validate
for f in target/aars/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  [ -f "$d/classes.jar" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; }
done
# The refresh kernel's classes, moved onto AndroidX (refresh.xml).
if [ ! -f target/refresh/refresh-layout-kernel-androidx-2.0.6.jar ]; then
  mvn -q -B install:install-file -Dfile=target/aar/refresh-layout-kernel/classes.jar -DgroupId=local.aar \
    -DartifactId=refresh-layout-kernel -Dversion=2.0.6 -Dpackaging=jar
  mvn -q -B -f refresh.xml package
  cp target/refresh/refresh-layout-kernel-androidx-2.0.6.jar target/aar/refresh-layout-kernel/classes.jar
fi
