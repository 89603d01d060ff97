// Stand-in on the host for android.graphics.pdf.PdfDocument, whose native part Robolectric lacks: a
// Robolectric shadow that draws each page on a bitmap canvas and writes the pages as a real PDF
// through Apache PDFBox, one image a page at the page's size.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final IdentityHashMap<PdfDocument.Page, Bitmap> open = new IdentityHashMap<>();
    private final List<Bitmap> pages = new ArrayList<>();

    /**
     * Unlike Android's PdfDocument, which throws IllegalStateException while a page is still open
     * or once the document is closed, this stub has no such checks here, in finishPage or in
     * writeTo.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        Bitmap b = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Constructor<PdfDocument.Page> c = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        c.setAccessible(true);
        PdfDocument.Page page = c.newInstance(new Canvas(b), info);
        open.put(page, b);
        return page;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(open.remove(page));
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (Bitmap b : pages) {
                int w = b.getWidth(), h = b.getHeight();
                int[] px = new int[w * h];
                b.getPixels(px, 0, w, 0, 0, w, h);
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                img.setRGB(0, 0, w, h, px, 0, w);
                PDPage page = new PDPage(new PDRectangle(w, h));
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.drawImage(LosslessFactory.createFromImage(doc, img), 0, 0, w, h);
                }
            }
            doc.save(out);
        }
    }

    @Implementation
    protected void close() {
        open.clear();
    }
}
