#!/bin/sh -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
S="-S src/main/res" P=
for a in target/dependency/*.aar; do
d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
[ -d $d/res ] && S="$S -S $d/res"
P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml|cut -c10-)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J target -F target/app.apk
javac -d target/classes $(find target -name R.java)
mvn test
