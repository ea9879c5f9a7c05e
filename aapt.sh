# Called by pom.xml: unpacks each AAR, puts its classes on the class path, makes R with aapt.
res=""; pkgs=""
for a in "$@"; do
  d=target/aar$(dirname "$a")
  mkdir -p "$d" && unzip -qo "$a" -d "$d" || exit 1
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p target/generated-sources/r
exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ -S src/main/res $res --extra-packages "${pkgs#:}"
