#!/usr/bin/env bash
# Installs what the build needs beside JDK 17 and Maven: Debian's aapt and Android 10's framework-res.apk.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v python3 >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res python3 >/dev/null
fi
