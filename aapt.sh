#!/bin/bash
# AARs: classes.jar -> target/classes; res/ with the app's -> target/resources.ap_ and R classes.
set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/aar $T/r; mkdir -p $T/classes $T/r $T/aar
S=; P=
for a in $T/dependency/*.aar; do
  d=$T/aar/$(basename $a .aar); unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r --custom-package com.garrolia.base \
  --extra-packages ${P#:} -F $T/resources.ap_
javac -nowarn --release 8 -d $T/classes $(find $T/r -name '*.java')
