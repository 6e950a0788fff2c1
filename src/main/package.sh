# Packages the manifest and res into target/numal.ap_ at R.java's ids.
set -e
mkdir -p target/public/values
awk -F'[ =;]+' 'BEGIN{print "<resources>"}/class [a-z]/{t=$6}/ int /{if(t=="style")gsub("_",".",$5);print "<public type=\""t"\" name=\""$5"\" id=\""$6"\"/>"}END{print "</resources>"}' src/main/java/com/brabetia/numal/R.java >target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F target/numal.ap_
