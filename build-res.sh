#!/bin/sh
# Unpacks the aar libraries that Maven copied to target/aar (their classes into target/classes,
# their res/ for aapt), runs aapt over the app's and the libraries' resources to make R and
# resources.ap_, and writes the config through which Robolectric finds them. It also builds the
# stand-ins of the SDK's native parts (stubs/native) into target/native, for the host to put in
# place. Run by exec-maven-plugin from the project's root; $1 is the framework-res.apk to link
# against, $2 the JDK whose JNI headers the native stand-in takes.
set -e
framework=$1
t=target
rm -rf $t/aar-x $t/generated-sources/r $t/res $t/test-extra $t/native
mkdir -p $t/aar-x $t/classes $t/generated-sources/r $t/res $t/test-extra $t/native
gcc -O2 -o $t/native/libtun2socks.so stubs/native/tun2socks.c
gcc -O2 -shared -fPIC -I"$2/include" -I"$2/include/linux" -o $t/native/libsonative.so stubs/native/sonative.c
res=""
packages=com.webank.facelight
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $t/classes
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $t/classes
    done
    # The res/ of androidx.* clash with support-compat's; their classes are still needed.
    case "$name" in androidx.*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
        res="$res -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages:$package"
    fi
done
for aar in $t/aar-test/*.aar; do
    dir=$t/aar-x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d $t/test-extra
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$framework" --extra-packages "$packages" -J $t/generated-sources/r -F $t/res/resources.ap_
mkdir -p $t/test-extra/com/android/tools
cat > $t/test-extra/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$t/res/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.jalrelor.turtlenew
PROPS
